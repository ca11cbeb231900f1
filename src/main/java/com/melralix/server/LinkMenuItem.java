/*
 * Menu item that carries a link's DOM node and URL along with its label, set after construction
 * and read back when the item is handled.
 */
package com.melralix.server;

import com.melralix.swing.dom.w3c.Node;

import javax.swing.JMenuItem;

class LinkMenuItem extends JMenuItem {
    final MozillaBrowserCanvas canvas;
    Node node;
    String url;

    public LinkMenuItem(MozillaBrowserCanvas canvas, String text) {
        super(text);
        this.canvas = canvas;
        // The node starts null and the url stays unset until the setters run.
        this.node = null;
    }

    public void setNode(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return this.node;
    }

    public void setURL(String url) {
        this.url = url;
    }

    public String getURL() {
        return this.url;
    }
}
