// Stand-in for the native engine: the script engine (executeScript, executeScriptWithResult, page scripts, prompts).
// Skeleton: neutral answers only, to be filled by the script engine's owner.
package com.melralix.server;

class EngineScript {

	/** Called by EngineBrowser on the engine thread after a new page became the browser's page. */
	static void pageLoaded(EngineBrowser b) {
	}

	static void executeScript(int ptr, String script) {
	}

	static String executeScriptWithResult(int ptr, String script, Object lock, boolean edt) {
		return null;
	}
}
