/*
 * Maps a ModelClass value and a native cookie to a newly constructed wrapper of the matching type.
 * ProjectedObjectCache.getOrCreate calls create only when no live object is cached for the cookie.
 * It passes its needToAddRef flag through as isAlreadyReferenced and stores the result as a weak
 * reference under the cookie. Only then does it cast the result to the class the caller asked for.
 */
package com.azure.android.communication.calling;

/**
 * ProjectedObjectFactory is a factory class that creates a new instance of projected object
 * based on the provided input.
 */

abstract class ProjectedObjectFactory {
    /**
     * isAlreadyReferenced reaches each constructor unchanged. In PropertyChangedEvent and
     * PushNotificationInfo, false makes the constructor add a native reference, and true means the
     * caller's existing reference is adopted. Those constructors also call
     * ProjectedObjectCache.add while getOrCreate still holds the lock on its map; Java monitors
     * are reentrant, so the nested lock succeeds.
     */
    static Object create(long cookie, ModelClass instance, boolean isAlreadyReferenced) {
        // Each case assigns this exactly once, and the break after it keeps the switch from
        // falling through into the next case, which would replace the object with a wrapper of
        // another type.
        Object projectedObject;
        // Switching on a null enum throws NullPointerException before any case runs, so instance
        // must be non-null.
        switch (instance) {
            case AcceptCallOptions:  {
                projectedObject = new AcceptCallOptions(cookie, isAlreadyReferenced);
                break;
            }

            case AddPhoneNumberOptions:  {
                projectedObject = new AddPhoneNumberOptions(cookie, isAlreadyReferenced);
                break;
            }

            // Instances built here are the ones PermissionUtility inspects through isMuted to
            // decide whether the microphone permission is required.
            case AudioOptions:  {
                projectedObject = new AudioOptions(cookie, isAlreadyReferenced);
                break;
            }

            case AudioStreamStateChangedEvent:  {
                projectedObject = new AudioStreamStateChangedEvent(cookie, isAlreadyReferenced);
                break;
            }

            case BackgroundBlurEffect:  {
                projectedObject = new BackgroundBlurEffect(cookie, isAlreadyReferenced);
                break;
            }

            // CallAgent is the first of several types whose constructor takes a third argument,
            // which this factory passes as true in every such case. Call, DeviceManager,
            // IncomingCall, RemoteParticipant, the stream types and most call features below
            // follow the same pattern. The remaining cases pass only the cookie and the reference
            // flag.
            case CallAgent:  {
                projectedObject = new CallAgent(cookie, isAlreadyReferenced, true);
                break;
            }

            case CallAgentOptions:  {
                projectedObject = new CallAgentOptions(cookie, isAlreadyReferenced);
                break;
            }

            case CallClient:  {
                projectedObject = new CallClient(cookie, isAlreadyReferenced);
                break;
            }

            case CallClientOptions:  {
                projectedObject = new CallClientOptions(cookie, isAlreadyReferenced);
                break;
            }

            case CallDiagnosticsOptions:  {
                projectedObject = new CallDiagnosticsOptions(cookie, isAlreadyReferenced);
                break;
            }

            case CallEndReason:  {
                projectedObject = new CallEndReason(cookie, isAlreadyReferenced);
                break;
            }

            case Call:  {
                projectedObject = new Call(cookie, isAlreadyReferenced, true);
                break;
            }

            case CallerInfo:  {
                projectedObject = new CallerInfo(cookie, isAlreadyReferenced);
                break;
            }

            case CallsUpdatedEvent:  {
                projectedObject = new CallsUpdatedEvent(cookie, isAlreadyReferenced);
                break;
            }

            // Unlike DominantSpeakersCallFeature or RecordingCallFeature, this feature and
            // LocalUserDiagnosticsCallFeature are built with only two arguments.
            case CaptionsCallFeature:  {
                projectedObject = new CaptionsCallFeature(cookie, isAlreadyReferenced);
                break;
            }

            case CreateViewOptions:  {
                projectedObject = new CreateViewOptions(cookie, isAlreadyReferenced);
                break;
            }

            case CreateViewTelemetryEvent:  {
                projectedObject = new CreateViewTelemetryEvent(cookie, isAlreadyReferenced);
                break;
            }

            case DeviceManager:  {
                projectedObject = new DeviceManager(cookie, isAlreadyReferenced, true);
                break;
            }

            case DiagnosticFlagChangedEvent:  {
                projectedObject = new DiagnosticFlagChangedEvent(cookie, isAlreadyReferenced);
                break;
            }

            case DiagnosticQualityChangedEvent:  {
                projectedObject = new DiagnosticQualityChangedEvent(cookie, isAlreadyReferenced);
                break;
            }

            case DominantSpeakersCallFeature:  {
                projectedObject = new DominantSpeakersCallFeature(cookie, isAlreadyReferenced, true);
                break;
            }

            case DominantSpeakersInfo:  {
                projectedObject = new DominantSpeakersInfo(cookie, isAlreadyReferenced);
                break;
            }

            case EmergencyCallOptions:  {
                projectedObject = new EmergencyCallOptions(cookie, isAlreadyReferenced);
                break;
            }

            case GroupCallLocator:  {
                projectedObject = new GroupCallLocator(cookie, isAlreadyReferenced);
                break;
            }

            case HangUpOptions:  {
                projectedObject = new HangUpOptions(cookie, isAlreadyReferenced);
                break;
            }

            case IncomingAudioOptions:  {
                projectedObject = new IncomingAudioOptions(cookie, isAlreadyReferenced);
                break;
            }

            case IncomingCall:  {
                projectedObject = new IncomingCall(cookie, isAlreadyReferenced, true);
                break;
            }

            case IncomingCallReceivedEvent:  {
                projectedObject = new IncomingCallReceivedEvent(cookie, isAlreadyReferenced);
                break;
            }

            case IncomingMixedAudioEvent:  {
                projectedObject = new IncomingMixedAudioEvent(cookie, isAlreadyReferenced);
                break;
            }

            case IncomingVideoOptions:  {
                projectedObject = new IncomingVideoOptions(cookie, isAlreadyReferenced);
                break;
            }

            case InitializationOptions:  {
                projectedObject = new InitializationOptions(cookie, isAlreadyReferenced);
                break;
            }

            case InternalCallClientEvents:  {
                projectedObject = new InternalCallClientEvents(cookie, isAlreadyReferenced, true);
                break;
            }

            case InternalRegisteredIdentifiersChangedEvent:  {
                projectedObject = new InternalRegisteredIdentifiersChangedEvent(cookie, isAlreadyReferenced);
                break;
            }

            case InternalTokenProvider:  {
                projectedObject = new InternalTokenProvider(cookie, isAlreadyReferenced, true);
                break;
            }

            case JoinCallOptions:  {
                projectedObject = new JoinCallOptions(cookie, isAlreadyReferenced);
                break;
            }

            case LocalOutgoingAudioStream:  {
                projectedObject = new LocalOutgoingAudioStream(cookie, isAlreadyReferenced, true);
                break;
            }

            case LocalUserDiagnosticsCallFeature:  {
                projectedObject = new LocalUserDiagnosticsCallFeature(cookie, isAlreadyReferenced);
                break;
            }

            case LocalVideoEffectsFeature:  {
                projectedObject = new LocalVideoEffectsFeature(cookie, isAlreadyReferenced, true);
                break;
            }

            case LocalVideoStream:  {
                projectedObject = new LocalVideoStream(cookie, isAlreadyReferenced, true);
                break;
            }

            case LocalVideoStreamsUpdatedEvent:  {
                projectedObject = new LocalVideoStreamsUpdatedEvent(cookie, isAlreadyReferenced);
                break;
            }

            case LoweredHandChangedEvent:  {
                projectedObject = new LoweredHandChangedEvent(cookie, isAlreadyReferenced);
                break;
            }

            case MediaDiagnosticValues:  {
                projectedObject = new MediaDiagnosticValues(cookie, isAlreadyReferenced);
                break;
            }

            case MediaDiagnostics:  {
                projectedObject = new MediaDiagnostics(cookie, isAlreadyReferenced, true);
                break;
            }

            case NetworkDiagnosticValues:  {
                projectedObject = new NetworkDiagnosticValues(cookie, isAlreadyReferenced);
                break;
            }

            case NetworkDiagnostics:  {
                projectedObject = new NetworkDiagnostics(cookie, isAlreadyReferenced, true);
                break;
            }

            case OutgoingAudioOptions:  {
                projectedObject = new OutgoingAudioOptions(cookie, isAlreadyReferenced);
                break;
            }

            case OutgoingVideoOptions:  {
                projectedObject = new OutgoingVideoOptions(cookie, isAlreadyReferenced);
                break;
            }

            case ParticipantsUpdatedEvent:  {
                projectedObject = new ParticipantsUpdatedEvent(cookie, isAlreadyReferenced);
                break;
            }

            // This constructor adds a native reference only when the flag is false, then registers
            // the new object in ProjectedObjectCache under the cookie.
            case PropertyChangedEvent:  {
                projectedObject = new PropertyChangedEvent(cookie, isAlreadyReferenced);
                break;
            }

            // fromMap reaches this case through getInstance with the flag set to true, so the
            // reference returned by the native parser is adopted instead of a second one being
            // added.
            case PushNotificationInfo:  {
                projectedObject = new PushNotificationInfo(cookie, isAlreadyReferenced);
                break;
            }

            case RaiseHandCallFeature:  {
                projectedObject = new RaiseHandCallFeature(cookie, isAlreadyReferenced, true);
                break;
            }

            case RaisedHandChangedEvent:  {
                projectedObject = new RaisedHandChangedEvent(cookie, isAlreadyReferenced);
                break;
            }

            case RaisedHand:  {
                projectedObject = new RaisedHand(cookie, isAlreadyReferenced);
                break;
            }

            case RawAudioBuffer:  {
                projectedObject = new RawAudioBuffer(cookie, isAlreadyReferenced);
                break;
            }

            case RawIncomingAudioStream:  {
                projectedObject = new RawIncomingAudioStream(cookie, isAlreadyReferenced, true);
                break;
            }

            case RawIncomingAudioStreamOptions:  {
                projectedObject = new RawIncomingAudioStreamOptions(cookie, isAlreadyReferenced);
                break;
            }

            case RawIncomingAudioStreamProperties:  {
                projectedObject = new RawIncomingAudioStreamProperties(cookie, isAlreadyReferenced);
                break;
            }

            case RawIncomingVideoStream:  {
                projectedObject = new RawIncomingVideoStream(cookie, isAlreadyReferenced, true);
                break;
            }

            case RawOutgoingAudioStream:  {
                projectedObject = new RawOutgoingAudioStream(cookie, isAlreadyReferenced, true);
                break;
            }

            case RawOutgoingAudioStreamOptions:  {
                projectedObject = new RawOutgoingAudioStreamOptions(cookie, isAlreadyReferenced);
                break;
            }

            case RawOutgoingAudioStreamProperties:  {
                projectedObject = new RawOutgoingAudioStreamProperties(cookie, isAlreadyReferenced);
                break;
            }

            case RawOutgoingVideoStreamOptions:  {
                projectedObject = new RawOutgoingVideoStreamOptions(cookie, isAlreadyReferenced);
                break;
            }

            case RawVideoFrameBuffer:  {
                projectedObject = new RawVideoFrameBuffer(cookie, isAlreadyReferenced);
                break;
            }

            case RawVideoFrameReceivedEvent:  {
                projectedObject = new RawVideoFrameReceivedEvent(cookie, isAlreadyReferenced);
                break;
            }

            case RecordingCallFeature:  {
                projectedObject = new RecordingCallFeature(cookie, isAlreadyReferenced, true);
                break;
            }

            case RemoteIncomingAudioStream:  {
                projectedObject = new RemoteIncomingAudioStream(cookie, isAlreadyReferenced, true);
                break;
            }

            case RemoteParticipant:  {
                projectedObject = new RemoteParticipant(cookie, isAlreadyReferenced, true);
                break;
            }

            case RemoteVideoStream:  {
                projectedObject = new RemoteVideoStream(cookie, isAlreadyReferenced, true);
                break;
            }

            case RemoteVideoStreamsEvent:  {
                projectedObject = new RemoteVideoStreamsEvent(cookie, isAlreadyReferenced);
                break;
            }

            case RoomCallLocator:  {
                projectedObject = new RoomCallLocator(cookie, isAlreadyReferenced);
                break;
            }

            case ScreenShareOutgoingVideoStream:  {
                projectedObject = new ScreenShareOutgoingVideoStream(cookie, isAlreadyReferenced, true);
                break;
            }

            case StartCallOptions:  {
                projectedObject = new StartCallOptions(cookie, isAlreadyReferenced);
                break;
            }

            case StartCaptionsOptions:  {
                projectedObject = new StartCaptionsOptions(cookie, isAlreadyReferenced);
                break;
            }

            case TeamsCaptions:  {
                projectedObject = new TeamsCaptions(cookie, isAlreadyReferenced, true);
                break;
            }

            case TeamsCaptionsReceivedEvent:  {
                projectedObject = new TeamsCaptionsReceivedEvent(cookie, isAlreadyReferenced);
                break;
            }

            case TeamsMeetingCoordinatesLocator:  {
                projectedObject = new TeamsMeetingCoordinatesLocator(cookie, isAlreadyReferenced);
                break;
            }

            case TeamsMeetingLinkLocator:  {
                projectedObject = new TeamsMeetingLinkLocator(cookie, isAlreadyReferenced);
                break;
            }

            case TranscriptionCallFeature:  {
                projectedObject = new TranscriptionCallFeature(cookie, isAlreadyReferenced, true);
                break;
            }

            case VideoDeviceInfo:  {
                projectedObject = new VideoDeviceInfo(cookie, isAlreadyReferenced);
                break;
            }

            case VideoDevicesUpdatedEvent:  {
                projectedObject = new VideoDevicesUpdatedEvent(cookie, isAlreadyReferenced);
                break;
            }

            case VideoEffectDisabledEvent:  {
                projectedObject = new VideoEffectDisabledEvent(cookie, isAlreadyReferenced);
                break;
            }

            case VideoEffectEnabledEvent:  {
                projectedObject = new VideoEffectEnabledEvent(cookie, isAlreadyReferenced);
                break;
            }

            case VideoEffectErrorEvent:  {
                projectedObject = new VideoEffectErrorEvent(cookie, isAlreadyReferenced);
                break;
            }

            // PermissionUtility treats any non-null instance of this type as requiring the camera
            // permission.
            case VideoOptions:  {
                projectedObject = new VideoOptions(cookie, isAlreadyReferenced);
                break;
            }

            case VideoStreamFormatChangedEvent:  {
                projectedObject = new VideoStreamFormatChangedEvent(cookie, isAlreadyReferenced);
                break;
            }

            case VideoStreamFormat:  {
                projectedObject = new VideoStreamFormat(cookie, isAlreadyReferenced);
                break;
            }

            case VideoStreamStateChangedEvent:  {
                projectedObject = new VideoStreamStateChangedEvent(cookie, isAlreadyReferenced);
                break;
            }

            case VirtualOutgoingVideoStream:  {
                projectedObject = new VirtualOutgoingVideoStream(cookie, isAlreadyReferenced, true);
                break;
            }

            // A ModelClass value with no case here yields null; getOrCreate then caches a weak
            // reference to null and its cast returns null. A wrapper type is therefore only
            // created through the cache if it has its own case.
            default:
                projectedObject = null;
                break;
        }
        return projectedObject;
    }
}
