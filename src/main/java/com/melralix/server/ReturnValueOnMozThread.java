package com.melralix.server;

/**
 * ReturnValueOnMozThread class, 
 * it is just a wrapper for RunOnMozillaThread to schedule message on thread and get a result
 * 
 * @see com.melralix.server.ResultTask
 * 
 */
public class ReturnValueOnMozThread extends RunOnMozillaThread
{
    ResultTask resultTask;
    public ReturnValueOnMozThread(Object mozillaCanvas, ResultTask task)
    {
        super(mozillaCanvas);
        resultTask = task;
    }

    @Override
	public void doTask()
    {
        resultTask.task(null);
    }

    @Override
	public void failed()
    {
        resultTask.result.set(null);
    }
}
