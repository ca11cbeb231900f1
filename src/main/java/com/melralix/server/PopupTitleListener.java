/*
 * Keeps a Linux popup window's title in step with the page by copying each title-change event's
 * title onto it.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserAdapter;
import com.melralix.swing.event.BrowserEvent;

final class PopupTitleListener extends BrowserAdapter {
    final MozillaPopupLinux popup;

    PopupTitleListener(MozillaPopupLinux popup) {
        this.popup = popup;
    }

    public void onTitleChange(BrowserEvent event) {
        this.popup.setTitle(event.getTitle());
    }
}
