/*
 * Adds a view and a numeric detail to an Event, with one initializer that sets the type, bubbling,
 * cancelability, view and detail together.
 */
package com.melralix.swing.dom.w3c.events;

import com.melralix.swing.dom.w3c.views.AbstractView;

public interface UIEvent extends Event {
	public AbstractView getView();

	public int getDetail();

	public void initUIEvent(String typeArg, boolean canBubbleArg, boolean cancelableArg, AbstractView viewArg, int detailArg);
}
