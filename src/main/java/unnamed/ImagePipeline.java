/*
 * The constructor derives a base capture config, a processing pipeline, a request queue and an
 * image processor from one CameraConfig. It then feeds the pipeline's input, wrapped by the queue,
 * to the processor. createRequest fetches the capture bundle once and uses it for two things: a
 * ProcessingRequest holding one capture config per stage, and a single CaptureRequest describing
 * the source image. Most entry points first assert the calling thread through ThreadChecks, and
 * close releases the pipeline, queue and processor in that order.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Builds the capture configs and capture requests for an image source and
 * feeds captured images through the processing pipeline.
 */
public class ImagePipeline {

    /**
     * Static, so one setting is shared by every pipeline; when enabled, JPEG stage configs also
     * carry the source format option.
     */
    static final QuirkSettings sQuirks = new QuirkSettings();

    private final CameraConfig config;
    private final CaptureConfig captureConfig;
    private final ProcessingPipeline pipeline;
    private final ImageProcessor processor;
    private final RequestQueue requestQueue;
    private final ProcessingPipeline.PipelineSettings pipelineSettings;

    public ImagePipeline(@NonNull CameraConfig config, @NonNull Size cameraViewportSize) {
        ThreadChecks.assertThread();
        this.config = config;
        captureConfig = CaptureConfig.CaptureConfigBuilder.from(config).build();

        pipeline = new ProcessingPipeline();
        requestQueue = new RequestQueue();
        // The executor comes from the config with ExecutorDefaults as the fallback; requireNonNull
        // fails here with NullPointerException instead of inside the processor.
        Executor executor = config.getCallbackExecutor(ExecutorDefaults.get());
        Objects.requireNonNull(executor);
        processor = new ImageProcessor(executor);

        // Viewport size and target rotation are fixed at construction, so the input and output
        // formats used by later requests come from these settings.
        pipelineSettings = ProcessingPipeline.PipelineSettings.of(cameraViewportSize, config.getTargetRotation());
        processor.setInput(requestQueue.wrap(pipeline.createInput(pipelineSettings)));
    }

    private ProcessingRequest buildRequests(
        CaptureBundle captureBundle,
        ImageSource imageSource,
        ImageCaptureCallback callback) {
        List stageConfigs = new ArrayList<>();
        // Every stage config of one bundle is tagged under the same key, the bundle's hash code as
        // a string, with the stage id as the value.
        String tagBundleId = String.valueOf(captureBundle.hashCode());
        // A null stage list throws NullPointerException; an empty list yields a ProcessingRequest
        // with no configs.
        for (CaptureStage captureStage : (List<CaptureStage>) Objects.requireNonNull(
            captureBundle.getCaptureStages())) {
            CaptureConfig.CaptureConfigBuilder builder = new CaptureConfig.CaptureConfigBuilder();
            // Each stage starts from the base template and surfaces, then adds the source's
            // capture options and the pipeline's output format.
            builder.setTemplateType(this.captureConfig.getTemplateType());
            builder.addSurfaces(this.captureConfig.getSurfaces());
            builder.addCaptureOptions(imageSource.getCaptureOptions());
            builder.setOutputFormat(pipelineSettings.getOutputFormat());
            // Format and rotation options are only set for JPEG input.
            if (this.pipelineSettings.getInputFormat() == ImageFormat.JPEG) {
                if (sQuirks.isEnabled()) {
                    builder.addOption(CaptureConfig.FORMAT_OPTION,
                        imageSource.getFormat());
                }
                // getRotationDegrees refreshes the source and validates its crop rect first, so
                // this runs once per stage for JPEG input.
                builder.addOption(CaptureConfig.ROTATION,
                    getRotationDegrees(imageSource));
            }
            // Stage surfaces are appended after the base surfaces and do not replace them.
            builder.addSurfaces(captureStage.getConfig().getSurfaces());
            builder.addTag(tagBundleId, captureStage.getId());
            builder.addCallback(pipelineSettings.getStageCallback());
            stageConfigs.add(builder.build());
        }
        return new ProcessingRequest(stageConfigs, callback);
    }

    private CaptureBundle getCaptureBundle() {
        CaptureBundle captureBundle = config.getCaptureBundle(androidx.camera.core.i.c());
        // A bundle missing from the config fails here, before any stage config is built.
        Objects.requireNonNull(captureBundle);
        return captureBundle;
    }

    private CaptureRequest createCaptureRequest(
        CaptureBundle captureBundle,
        ImageSource imageSource,
        ImageCaptureCallback callback) {
        // prepare is called before the crop rect, format, rotation and transform are read, so all
        // four reflect the prepared source.
        imageSource.prepare();
        Rect cropRect = imageSource.getCropRect();
        int format = imageSource.getFormat();
        int rotationDegrees = imageSource.getRotationDegrees();
        Matrix sensorToBufferTransform = imageSource.getSensorToBufferTransform();
        return new CaptureRequest(
                captureBundle,
                null,
                cropRect,
                format,
                rotationDegrees,
                sensorToBufferTransform,
                callback);
    }

    public void close() {
        ThreadChecks.assertThread();
        // Teardown runs pipeline first, then the pending queue, then the processor that reads from
        // them.
        pipeline.release();
        requestQueue.clear();
        processor.release();
    }

    @NonNull
    Pair createRequest(@NonNull ImageSource imageSource,
        @NonNull ImageCaptureCallback callback) {
        ThreadChecks.assertThread();
        CaptureBundle captureBundle = getCaptureBundle();
        return new Pair(
            buildRequests(captureBundle, imageSource, callback),
            createCaptureRequest(captureBundle, imageSource, callback));
    }

    @NonNull
    public SessionConfig.SessionConfigBuilder createOutputConfigBuilder() {
        SessionConfig.SessionConfigBuilder builder =
            SessionConfig.SessionConfigBuilder.from(config);
        builder.setOutputFormat(pipelineSettings.getOutputFormat());
        return builder;
    }

    int getRotationDegrees(@NonNull ImageSource imageSource) {
        imageSource.update();
        // Throws through Checks if the source's crop rect does not fit the pipeline size, so the
        // returned rotation is only reached after a passing check.
        Checks.validate(
                imageSource.getCropRect(), pipelineSettings.getSize());
        return imageSource.getRotationDegrees();
    }

    public int getPendingCount() {
        ThreadChecks.assertThread();
        // The pending count is the pipeline's size, not the request queue's.
        return pipeline.size();
    }

    void dispatchRequest(@NonNull CaptureRequest request) {
        ThreadChecks.assertThread();
        // Hands the request to the callback held by the pipeline settings rather than processing
        // it here.
        pipelineSettings.getCallback().onRequestAvailable(request);
    }

    public void offerImage(@NonNull androidx.camera.core.p.a request) {
        ThreadChecks.assertThread();
        pipeline.offer(request);
    }


}
