package unnamed;

import nl.melleRa.views.attachment.pdf.PdfActivity;

/**
 * Injects dependencies into the PdfActivity instance it is given.
 */
public interface PdfActivityInjector {
    void injectPdfActivity(PdfActivity activity);
}
