/*
 * Builds and reads a meeting locator from a single meeting link string. The public constructor
 * creates the native locator through Create and hands the new handle to the parent class as owned;
 * getMeetingLink reads the link back from that handle. Native libraries are loaded by the static
 * initializer before Create runs.
 */
package com.azure.android.communication.calling;

public final class TeamsMeetingLinkLocator extends JoinMeetingLocator
{

    /**
     * Reads the link from this.handle directly and returns it after checkStatus.
     */
    public String getMeetingLink()
    {
        Out<String> meetingLink = new Out<String>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_meeting_link_locator_get_meeting_link(handle, meetingLink));
        return meetingLink.value;

    }

    public TeamsMeetingLinkLocator ( String meetingLink )
    {   super(Create(meetingLink ), true);}

    TeamsMeetingLinkLocator ( long handle, boolean isOwned)
    {
        super(handle, isOwned);
    }

    @Override
    long getHandle()
    {
        return handle;
    }

    static TeamsMeetingLinkLocator getInstance(long handle, boolean isOwned)
    {
        return isOwned ? 
            ProjectedObjectCache.getOrCreate(handle, ModelClass.TeamsMeetingLinkLocator, TeamsMeetingLinkLocator.class,
                true, new ProjectedObjectCacheListener()
                {
                    @Override
                    public void onCacheHit()
                    {
                        NativeLibrary.sam_join_meeting_locator_release(handle);
                    }
                }) :
            ProjectedObjectCache.getOrCreate(handle, ModelClass.TeamsMeetingLinkLocator, TeamsMeetingLinkLocator.class,
                false);
    }

	static
	{
		CallClient.loadNativeLibraries();
	}

    /**
     * The native create call writes the new handle into out; the status is checked before that
     * handle is returned.
     */
    static long Create ( String meetingLink )  {
        Status status;
        Out<Long> out = new Out<>();

        status = NativeLibrary.sam_teams_meeting_link_locator_create_string_meeting_link( meetingLink, out );

        NativeLibraryHelpers.checkStatus(out.value, status );

        return out.value;

    }

}
