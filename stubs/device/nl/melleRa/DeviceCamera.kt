/*
 * Stand-in for the device's cameras, which Robolectric doesn't have: the camera implementation that
 * camera-camera2 gives CameraX on a device, with a back camera ("0", sensor turned 90 degrees) and a
 * front one ("1", 270 degrees). Use cases bind to it through ProcessCameraProvider as to a device
 * camera. A still capture hands ImageCapture one JPEG frame of the stream's size, a plain solid
 * colour, with the rotation that CameraX asks for in its EXIF orientation, as a device's JPEG has; the
 * frame goes through a buffer queue of its own, since Robolectric's ImageReader carries no pixels.
 * Preview frames aren't drawn. openCameraId tells which camera is open; with captureFails set, the
 * device fails each capture.
 */
package nl.melleRa

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Looper
import android.os.SystemClock
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.AttachedSurfaceInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.CameraOrientationUtil
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.ImmutableZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.Executor
import org.robolectric.Shadows.shadowOf

object DeviceCamera {
    /** The size of every stream, the sensor's landscape shape. */
    val FRAME = Size(64, 48)

    /** Set by a test: every capture from then on fails as on a device that loses the frame. */
    @Volatile
    var captureFails = false

    /** The id of the camera that use cases are bound to and that is open, or null. */
    @Volatile
    var openCameraId: String? = null
        private set

    private val queues = mutableListOf<FrameQueue>()

    /** Makes ProcessCameraProvider use these cameras; call before the screen asks for the camera. */
    fun install() {
        captureFails = false
        ProcessCameraProvider.configureInstance(
            CameraXConfig.Builder()
                .setCameraFactoryProvider { _, _, _, _, _, _ -> Factory() }
                .setDeviceSurfaceManagerProvider { _, _, _ -> SurfaceManager }
                .setUseCaseConfigFactoryProvider { UseCaseDefaults }
                .build()
        )
    }

    /** Shuts CameraX down, so that a later test configures it anew. */
    fun uninstall() {
        val done = ProcessCameraProvider.shutdown()
        while (!done.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        queues.clear()
        openCameraId = null
    }

    private class Factory : CameraFactory {
        private val cameras = listOf(Camera("0", CameraSelector.LENS_FACING_BACK, 90), Camera("1", CameraSelector.LENS_FACING_FRONT, 270))
            .associateBy { it.id }
        private val coordinator = Coordinator()

        override fun getCamera(cameraId: String): CameraInternal = cameras.getValue(cameraId)
        override fun getAvailableCameraIds(): Set<String> = cameras.keys
        override fun getCameraCoordinator(): CameraCoordinator = coordinator
        override fun getCameraManager(): Any? = null
        override fun getCameraPresenceSource(): Observable<List<CameraIdentifier>> = object : Observable<List<CameraIdentifier>> {
            private val present = cameras.keys.map { CameraIdentifier.create(it) }
            override fun fetchData(): ListenableFuture<List<CameraIdentifier>> = Futures.immediateFuture(present)
            override fun addObserver(executor: Executor, observer: Observable.Observer<in List<CameraIdentifier>>) =
                executor.execute { observer.onNewData(present) }
            override fun removeObserver(observer: Observable.Observer<in List<CameraIdentifier>>) {}
        }
        override fun onCameraIdsUpdated(cameraIds: List<String>) {}
    }

    /** No concurrent cameras: one camera at a time, as on most phones. */
    private class Coordinator : CameraCoordinator {
        private var active = emptyList<CameraInfo>()
        private var mode = CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED

        override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
        override fun getActiveConcurrentCameraInfos(): List<CameraInfo> = active
        override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) { active = cameraInfos }
        override fun getPairedConcurrentCameraId(cameraId: String): String? = null
        override fun getCameraOperatingMode() = mode
        override fun setCameraOperatingMode(cameraOperatingMode: Int) { mode = cameraOperatingMode }
        override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun shutdown() {}
        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    /** Every stream gets the one frame size. */
    private object SurfaceManager : CameraDeviceSurfaceManager {
        /**
         * Every surface is classed as PREVIEW size whatever its format or size, whereas
         * camera-camera2 classes it by comparing the requested size with the device's size
         * thresholds.
         */
        override fun transformSurfaceConfig(
            cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: StreamUseCase,
        ): SurfaceConfig = SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW)

        /**
         * Each new use case gets FRAME and a maximum frame rate of 30, whatever sizes it offers,
         * whereas camera-camera2 picks from the stream combinations the device supports.
         */
        override fun getSuggestedStreamSpecs(
            cameraMode: Int,
            cameraId: String,
            existingSurfaces: List<AttachedSurfaceInfo>,
            newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
            isPreviewStabilizationOn: Boolean,
            hasVideoCapture: Boolean,
            isFeatureComboInvocation: Boolean,
            findMaxSupportedFrameRate: Boolean,
        ) = SurfaceStreamSpecQueryResult(
            newUseCaseConfigsSupportedSizeMap.keys.associateWith { StreamSpec.builder(FRAME).build() },
            existingSurfaces.associateWith { StreamSpec.builder(it.size).build() },
            30,
        )

        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    /**
     * The defaults a camera implementation gives each use case: session and capture settings need no
     * translation here, and still captures come through this stand-in's buffer queue.
     */
    private object UseCaseDefaults : UseCaseConfigFactory {
        override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int): OptionsBundle =
            OptionsBundle.from(MutableOptionsBundle.create().apply {
                insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig())
                insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.defaultEmptyCaptureConfig())
                insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
                insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
                if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
                    insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, ImageReaderProxyProvider { width, height, format, maxImages, _ ->
                        FrameQueue(width, height, format, maxImages).also { synchronized(queues) { queues += it } }
                    })
                }
            })
    }

    private class Camera(val id: String, val facing: Int, val sensorDegrees: Int) : CameraInternal {
        private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
        private val attached = mutableSetOf<UseCase>()
        private val control = Control()
        private val info = Info()

        /**
         * The state goes from CLOSED straight to OPEN, with no OPENING step and no device
         * callback, unlike camera-camera2, which opens the device asynchronously.
         */
        override fun open() {
            openCameraId = id
            state.postValue(CameraInternal.State.OPEN)
        }
        override fun close() {
            if (openCameraId == id) openCameraId = null
            state.postValue(CameraInternal.State.CLOSED)
        }
        override fun release(): ListenableFuture<Void> = Futures.immediateFuture(null)
        override fun getCameraState(): Observable<CameraInternal.State> = state
        override fun attachUseCases(useCases: Collection<UseCase>) {
            attached += useCases
            useCases.forEach {
                it.onSessionStart()
                it.onCameraControlReady()
            }
            open()
        }
        override fun detachUseCases(useCases: Collection<UseCase>) {
            attached -= useCases.toSet()
            useCases.forEach { it.onSessionStop() }
            if (attached.isEmpty()) close()
        }
        /**
         * Activity changes are ignored, so no repeating request is ever built, whereas
         * camera-camera2 starts or updates the session's preview stream here.
         */
        override fun onUseCaseActive(useCase: UseCase) {}
        override fun onUseCaseInactive(useCase: UseCase) {}
        override fun onUseCaseUpdated(useCase: UseCase) {}
        override fun onUseCaseReset(useCase: UseCase) {}
        override fun getCameraControlInternal(): CameraControlInternal = control
        override fun getCameraInfoInternal(): CameraInfoInternal = info

        /** Takes each still: a frame in the queue that the capture names, then its completion. */
        private inner class Control : CameraControlInternal by CameraControlInternal.DEFAULT_EMPTY_INSTANCE {
            private var interop = MutableOptionsBundle.create()

            override fun addInteropConfig(config: Config) = config.listOptions().forEach {
                @Suppress("UNCHECKED_CAST")
                interop.insertOption(it as Config.Option<Any?>, config.retrieveOption(it))
            }
            override fun clearInteropConfig() { interop = MutableOptionsBundle.create() }
            override fun getInteropConfig(): Config = interop

            override fun submitStillCaptureRequests(
                captureConfigs: List<CaptureConfig>, captureMode: Int, flashType: Int,
            ): ListenableFuture<List<Void?>> {
                if (captureFails) {
                    captureConfigs.forEach { config ->
                        config.cameraCaptureCallbacks.forEach {
                            it.onCaptureFailed(config.id, CameraCaptureFailure(CameraCaptureFailure.Reason.ERROR))
                        }
                    }
                    return Futures.immediateFailedFuture(
                        ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "The camera lost the frame", null)
                    )
                }
                captureConfigs.forEach { config ->
                    val surfaces = config.surfaces.map { it.surface.get() }
                    val queue = synchronized(queues) { queues.last { it.surface in surfaces } }
                    val rotation = config.implementationOptions.retrieveOption(CaptureConfig.OPTION_ROTATION, 0)!!
                    val timestamp = SystemClock.uptimeMillis() * 1_000_000
                    config.cameraCaptureCallbacks.forEach { it.onCaptureStarted(config.id) }
                    queue.put(JpegFrame(jpeg(queue.width, queue.height, rotation), queue.width, queue.height, timestamp))
                    config.cameraCaptureCallbacks.forEach {
                        // The result carries no capture metadata, unlike camera-camera2, whose
                        // result wraps what the device reported for the frame.
                        it.onCaptureCompleted(config.id, CameraCaptureResult.EmptyCameraCaptureResult.create())
                    }
                }
                // The future is already complete when this returns, whereas camera-camera2
                // completes it only once the device reports each capture.
                return Futures.immediateFuture(captureConfigs.map { null })
            }
        }

        private inner class Info : CameraInfoInternal {
            private val torchState = MutableLiveData(TorchState.OFF)
            private val zoomState = MutableLiveData(ImmutableZoomState.create(1f, 1f, 1f, 0f))
            /**
             * This state stays OPEN even while the camera is closed, because only the internal
             * state observable follows open and close; camera-camera2 updates this LiveData
             * through each change.
             */
            private val cameraState = MutableLiveData(CameraState.create(CameraState.Type.OPEN))

            override fun getCameraId() = id
            override fun getLensFacing() = facing
            override fun getSensorRotationDegrees() = sensorDegrees
            override fun getSensorRotationDegrees(relativeRotation: Int) = CameraOrientationUtil.getRelativeImageRotation(
                CameraOrientationUtil.surfaceRotationToDegrees(relativeRotation),
                sensorDegrees,
                facing == CameraSelector.LENS_FACING_BACK,
            )
            override fun hasFlashUnit() = false
            override fun getTorchState(): LiveData<Int> = torchState
            override fun getZoomState(): LiveData<ZoomState> = zoomState
            override fun getExposureState(): ExposureState = object : ExposureState {
                override fun getExposureCompensationIndex() = 0
                override fun getExposureCompensationRange() = Range(0, 0)
                override fun getExposureCompensationStep() = Rational.ZERO
                override fun isExposureCompensationSupported() = false
            }
            override fun getCameraState(): LiveData<CameraState> = cameraState
            override fun getImplementationType() = CameraInfo.IMPLEMENTATION_TYPE_UNKNOWN
            /**
             * camera-camera2 returns the device's CameraCharacteristics here, while this returns
             * Unit.
             */
            override fun getCameraCharacteristics(): Any = Unit
            override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
            /**
             * The callback is dropped, so it never hears of a capture, unlike camera-camera2,
             * which adds it to the capture session.
             */
            override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
            override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
            override fun getCameraQuirks() = Quirks(emptyList())
            override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
            override fun getTimebase() = Timebase.UPTIME
            override fun getSupportedOutputFormats() = setOf(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE)
            override fun getSupportedResolutions(format: Int) = listOf(FRAME)
            override fun getSupportedHighResolutions(format: Int) = emptyList<Size>()
            override fun getSupportedDynamicRanges() = setOf(DynamicRange.SDR)
            override fun isHighSpeedSupported() = false
            override fun getSupportedHighSpeedFrameRateRanges() = emptySet<Range<Int>>()
            override fun getSupportedHighSpeedFrameRateRangesFor(size: Size) = emptySet<Range<Int>>()
            override fun getSupportedHighSpeedResolutions() = emptyList<Size>()
            override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>) = emptyList<Size>()
            override fun getSensorRect() = Rect(0, 0, FRAME.width, FRAME.height)
            override fun isPreviewStabilizationSupported() = false
            override fun isVideoStabilizationSupported() = false
        }
    }

    /** A solid frame as the sensor delivers it, landscape, with the rotation in its EXIF orientation. */
    private fun jpeg(width: Int, height: Int, rotation: Int): ByteArray {
        val file = File.createTempFile("frame", ".jpg")
        try {
            file.outputStream().use {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            ExifInterface(file).apply {
                setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
                rotate(rotation)
            }.saveAttributes()
            return file.readBytes()
        } finally {
            file.delete()
        }
    }

    /** The capture surface's buffer queue: frames wait here until ImageCapture acquires them. */
    private class FrameQueue(
        private val width: Int, private val height: Int, private val format: Int, private val maxImages: Int,
    ) : ImageReaderProxy {
        private val surface = Surface(SurfaceTexture(0))
        /**
         * Nothing bounds this queue by maxImages. An ImageReader throws IllegalStateException once
         * maxImages images are acquired and not yet closed.
         */
        private val frames = ArrayDeque<ImageProxy>()
        private var listener: ImageReaderProxy.OnImageAvailableListener? = null
        private var executor: Executor? = null

        fun put(frame: ImageProxy) {
            synchronized(frames) { frames.add(frame) }
            val listener = listener ?: return
            executor!!.execute { listener.onImageAvailable(this) }
        }

        override fun acquireLatestImage(): ImageProxy? = synchronized(frames) {
            while (frames.size > 1) frames.removeFirst().close()
            frames.pollFirst()
        }
        override fun acquireNextImage(): ImageProxy? = synchronized(frames) { frames.pollFirst() }
        override fun close() = surface.release()
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getImageFormat() = format
        override fun getMaxImages() = maxImages
        override fun getSurface() = surface
        override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
            this.listener = listener
            this.executor = executor
        }
        override fun clearOnImageAvailableListener() {
            listener = null
            executor = null
        }
    }

    /** One JPEG buffer with its timestamp. */
    private class JpegFrame(private val bytes: ByteArray, private val width: Int, private val height: Int, timestamp: Long) : ImageProxy {
        private var crop = Rect(0, 0, width, height)
        private val info: ImageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), timestamp, 0, Matrix(), 0)

        /**
         * Closing releases nothing, unlike an Image from an ImageReader, whose close hands its
         * buffer back to the reader.
         */
        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, width, height) }
        override fun getFormat() = ImageFormat.JPEG
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        })
        override fun getImageInfo() = info
        override fun getImage() = null
    }
}
