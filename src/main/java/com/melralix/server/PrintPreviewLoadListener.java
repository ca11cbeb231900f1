/*
 * When the previewed document finishes loading, it renders the print preview and then shows the
 * frame. With the legacy flag clear, the frame is shown only in print mode.
 */
package com.melralix.server;

import com.melralix.swing.event.NetworkAdapter;
import com.melralix.swing.event.NetworkEvent;

final class PrintPreviewLoadListener extends NetworkAdapter {
    final PrintPreviewFrame frame;

    PrintPreviewLoadListener(PrintPreviewFrame frame) {
        this.frame = frame;
    }

    public void onDocumentComplete(NetworkEvent event) {
        this.frame.preview.printPreview();
        if (MozillaBrowserCanvas.legacyFlag) {
            this.frame.frame.setVisible(true);
        } else {
            if (this.frame.printMode) {
                this.frame.frame.setVisible(true);
            }
        }

    }
}
