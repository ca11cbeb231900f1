package com.melralix.swing.event;

import java.util.EventListener;

/**
 * A handler that receives the mouse events of the document.
 */
public interface MouseListener extends EventListener {

    void onClick(MouseEvent event);

    void onDoubleClick(MouseEvent event);

    void onMouseDown(MouseEvent event);

    void onMouseUp(MouseEvent event);

    void onMouseMove(MouseEvent event);

}
