/*
 * Hosts a popup browser canvas in its own top-level Swing frame, which the browser's window events
 * then drive. The constructor wires a frame close listener, registers the frame as the browser's
 * window listener and shows it at once. A new-window request opens another popup frame parented to
 * this browser, a destroy request closes this one, and a resize request resizes it.
 */
package com.melralix.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.event.WindowListener;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class MozillaPopupLinux extends JFrame implements WindowListener
{
    private IBrowserCanvas parentBrowser;
    IBrowserCanvas browser;
    /**
     * Initial content size, which onWindowResize replaces with the size the browser reports.
     */
    private int width = 600;
    private int height = 400;

    MozillaPopupLinux(IBrowserCanvas parent, IBrowserCanvas popup)
    {
        super(decryptString(""));
        parentBrowser = parent;
        browser = popup;
        this.getContentPane().setLayout(new BorderLayout());

        // closing the frame closes the popup
        PopupWindowCloseListener l = new PopupWindowCloseListener(this);
        this.addWindowListener(l);

        this.browser.addWindowListener((WindowListener)this);

        browser.addBrowserListener(new PopupTitleListener(this));

        this.getContentPane().add(browser.getComponent());

        // The frame is 16 pixels taller than the content, so the default 600x400 gives a 600x416
        // frame; onWindowResize applies the same margin.
        this.setSize(width, height+16);

        this.setVisible(true);
    }

    public void close()
    {
        this.setVisible(false);
        // The browser is handed to the factory before the field is cleared, so the factory
        // receives the live canvas.
        BrowserFactory.destroyBrowser(browser);
        browser = null;
        this.dispose();
    }

    public void onNewWindow(com.melralix.swing.event.WindowEvent e)
    {
        // This frame's browser becomes the new popup's parent, so popups opened from popups form a
        // chain.
        new MozillaPopupLinux(browser, e.getPopupBrowser());
    }

    public void onWindowDestroy(com.melralix.swing.event.WindowEvent e)
    {
        close();
    }

    public void onWindowResize(com.melralix.swing.event.WindowEvent e)
    {
        this.width = e.getWidth();
        this.height = e.getHeight();

        this.setSize(width, height+16);

        validate();
    }

    // decodes a string literal stored XOR-masked
    private static String decryptString(String x)
    {
        char[] buf = x.toCharArray();
        int len = buf.length;
        for (int i = 0; i < len; i++)
            buf[i] = (char)((int)buf[i] ^ (i % 5 == 0 ? 30 : (i % 5 == 1 ? 67 : (i % 5 == 2 ? 123 : (i % 5 == 3 ? 1 : 102)))));
        return new String(buf);
    }
}
