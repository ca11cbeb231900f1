/*
 * Builds a second browser that shows a copy of a source browser's page, and in print mode places
 * it in a new frame sized like the source. A load listener is attached to the preview before any
 * content loads. When the source URL equals a fixed string, the source body's outer HTML is loaded
 * as text, falling back to an empty page when the body or its HTML is null. Any other URL is
 * loaded again by address.
 */
package com.melralix.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.dom.IElement;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class PrintPreviewFrame
{
	IBrowserCanvas source;
	IBrowserCanvas preview;
	JFrame frame;
	boolean printMode;

	public PrintPreviewFrame(IBrowserCanvas source, boolean isPrint)
	{
		boolean legacy = MozillaBrowserCanvas.legacyFlag;

		this.printMode = isPrint;
		
		this.source = source;
		if (!legacy)
		{
			if (printMode)
			{
				frame = new JFrame();
				frame.setSize(source.getComponent().getWidth(), source.getComponent().getHeight());
			}
			preview = com.melralix.swing.BrowserFactory.spawnMozilla();
			// The frame exists only in print mode, so the preview is added to it only then.
			if (printMode)
				frame.getContentPane().add((JPanel)preview);
		}
		preview.addNetworkListener(new PrintPreviewLoadListener(this));

		if (legacy ? printMode : decryptString("").equalsIgnoreCase(this.source.getURL()))
		{
			// copy the source body into the preview
			IElement docBody = this.source.getDocument().getBody();
			
			String buff = "";
			if (!legacy)
			{
				if (docBody != null)
				{
					buff = docBody.getOuterHTML();
					if (buff == null) 
						buff = "";
				}
				
				preview.loadHTML(buff, "");
			}
			if (legacy)
				preview.loadURL(this.source.getURL());
		}else
			preview.loadURL(this.source.getURL());
		
		// Disposing on close releases the frame's native resources instead of only hiding it.
		if ((legacy || (this.printMode)))
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
	
	// decodes a string literal stored XOR-masked
    private static String decryptString(String x)
    {
        char[] buf = x.toCharArray();
        int len = buf.length;
        for (int i = 0; i < len; i++)
            buf[i] = (char)((int)buf[i] ^ (i % 5 == 0 ? '_' : (i % 5 == 1 ? ')' : (i % 5 == 2 ? 17 : (i % 5 == 3 ? 'V' : 'O')))));
        return new String(buf);
    }
}
