package com.melralix.server;

/** Find dialog: Enter in the find field searches like the find button. */
final class FindFieldAction extends FindButtonAction {

	FindFieldAction(MozillaBrowserCanvas canvas) {
		super(canvas);
	}
}
