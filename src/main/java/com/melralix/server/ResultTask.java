/*
 * Base for tasks that produce a value: subclasses store it via setResult, and getResult reads it
 * back from the shared ResultHolder.
 */
package com.melralix.server;

abstract class ResultTask extends CanvasTask {
	protected ResultHolder result = new ResultHolder();
	public ResultTask(MozillaBrowserCanvas canvas) {
		super(canvas);
	}
	public Object getResult() {
		return result.get();
	}
	protected void setResult(Object r) {
		result.set(r);
	}
}
