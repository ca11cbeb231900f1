/*
 * Runs the signed-applet certificate check as a privileged action and writes the verdict into the
 * checker's accepted field. While it works, the current thread's context class loader is swapped
 * for the callback queue's loader and then restored. A stored status of 1 accepts and 0 asks the
 * user through a dialog, then stores 1 or -1. Any other status rejects, and the legacy flag
 * rejects outright.
 */
package com.melralix.server;

import java.security.PrivilegedExceptionAction;

final class AppletCertificateCheckAction implements PrivilegedExceptionAction {

    final SignedAppletChecker checker;

    AppletCertificateCheckAction(SignedAppletChecker checker) {
        this.checker = checker;
    }

    public Object run() throws Exception {
        boolean legacy = MozillaBrowserCanvas.legacyFlag;
        Thread thread = Thread.currentThread();
        try {
            ClassLoader contextClassLoader = thread.getContextClassLoader();
            thread.setContextClassLoader(this.checker.browser.getCallbackQueue().getContextClassLoader());
            int certificateStatus = SignedAppletChecker.getCertificateStatus(this.checker.certificate);

            if (legacy) {
                this.checker.accepted = false;
            } else if (certificateStatus == 0) {
                // No stored decision yet: ask the user and remember the answer
                AppletCertificateDialog appletCertificateDialog = new AppletCertificateDialog(
                        this.checker.certificate, this.checker.component.getLocation(), this.checker.details);
                appletCertificateDialog.launchAppletCertificateDialog(this.checker.browser);
                this.checker.accepted = appletCertificateDialog.getButtonSelection();
                SignedAppletChecker.setCertificateStatus(this.checker.certificate, this.checker.accepted ? 1 : -1);
            } else if (certificateStatus == 1) {
                this.checker.accepted = true;
            } else {
                this.checker.accepted = false;
            }
            thread.setContextClassLoader(contextClassLoader);
        } catch (Exception err) {
        }
        // The verdict travels through checker.accepted, not through the return value, which is
        // always null.
        return null;
    }
}
