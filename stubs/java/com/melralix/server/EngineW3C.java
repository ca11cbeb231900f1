// Stand-in for the native engine: the W3C DOM bridge (performDOMOperation on the page's org.w3c.dom tree).
// Skeleton: neutral answers only, to be filled by the W3C DOM's owner.
package com.melralix.server;

class EngineW3C {

	static int performDOMOperation(int opcode, int pointer, Object[] args, Object lock, boolean edt) {
		return 0;
	}
}
