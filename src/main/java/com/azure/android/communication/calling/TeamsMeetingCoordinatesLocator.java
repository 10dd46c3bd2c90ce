/*
 * Builds and reads a meeting locator from four coordinates: thread id, organizer id, tenant id and
 * message id. The public constructor calls Create, which asks the native library for a new locator
 * and returns its handle, and the parent class takes that handle as owned. The static initializer
 * loads the native libraries before Create or any getter can run. Each getter reads one coordinate
 * from this.handle and checks the returned status.
 */
package com.azure.android.communication.calling;

import java.util.UUID;

public final class TeamsMeetingCoordinatesLocator extends JoinMeetingLocator
{

    public TeamsMeetingCoordinatesLocator ( String threadId ,  UUID organizerId ,  UUID tenantId ,  String messageId )
    {   super(Create(threadId, organizerId, tenantId, messageId ), true);}

    TeamsMeetingCoordinatesLocator ( long handle, boolean isOwned)
    {
        super(handle, isOwned);
    }

    @Override
    long getHandle()
    {
        return handle;
    }

    /**
     * Owned handles are released on a cache hit; borrowed ones are looked up without release.
     */
    static TeamsMeetingCoordinatesLocator getInstance(long handle, boolean isOwned)
    {
        return isOwned ? 
            ProjectedObjectCache.getOrCreate(handle, ModelClass.TeamsMeetingCoordinatesLocator, TeamsMeetingCoordinatesLocator.class,
                true, new ProjectedObjectCacheListener()
                {
                    @Override
                    public void onCacheHit()
                    {
                        NativeLibrary.sam_join_meeting_locator_release(handle);
                    }
                }) :
            ProjectedObjectCache.getOrCreate(handle, ModelClass.TeamsMeetingCoordinatesLocator, TeamsMeetingCoordinatesLocator.class,
                false);
    }

	static
	{
		CallClient.loadNativeLibraries();
	}

    /**
     * checkStatus receives the new handle together with the status, and the handle is returned to
     * the constructor only if that check does not throw.
     */
    static long Create ( String threadId ,  UUID organizerId ,  UUID tenantId ,  String messageId )  {
        Status status;
        Out<Long> out = new Out<>();

        status = NativeLibrary.sam_teams_meeting_coordinates_locator_create_string_thread_id_guid_organizer_id_guid_tenant_id_string_message_id( threadId, organizerId, tenantId, messageId, out );

        NativeLibraryHelpers.checkStatus(out.value, status );

        return out.value;

    }

    public String getThreadId()
    {
        Out<String> threadId = new Out<String>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_meeting_coordinates_locator_get_thread_id(handle, threadId));
        return threadId.value;

    }

    public UUID getOrganizerId()
    {
        Out<UUID> organizerId = new Out<UUID>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_meeting_coordinates_locator_get_organizer_id(handle, organizerId));
        return organizerId.value;

    }

    public UUID getTenantId()
    {
        Out<UUID> tenantId = new Out<UUID>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_meeting_coordinates_locator_get_tenant_id(handle, tenantId));
        return tenantId.value;

    }

    public String getMessageId()
    {
        Out<String> messageId = new Out<String>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_meeting_coordinates_locator_get_message_id(handle, messageId));
        return messageId.value;

    }

}
