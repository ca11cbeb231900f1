/*
 * Answers one of three queries on a native transferable, chosen by operation: list its data
 * flavors, test whether a flavor is supported, or fetch its data as a stream. The constructor ties
 * the task to the first browser's canvas, whose tree lock the data fetch uses. Legacy mode and a
 * zero transferable id publish null.
 */
package com.melralix.server;

import java.awt.datatransfer.DataFlavor;
import java.io.ByteArrayInputStream;

import javax.swing.SwingUtilities;

public class GetTransferableMethod extends ResultTask {
    /**
     * Operation codes for the operation field; any other value publishes no result.
     */
    public final static int GETFLAVOUR = 0;

    public final static int ISFLAVOURSUPPORTED = 1;

    public final static int GETDATA = 2;

    int transferableId;

    int operation;

    DataFlavor flavor;

    public GetTransferableMethod(int transferableId, DataFlavor flavor, int operation) {
        super(null);
        this.transferableId = transferableId;
        this.operation = operation;
        this.flavor = flavor;
        canvas = BrowserFactory.getFirstBrowser();
    }

    public boolean task(DialogFlag flag) {
        if (!MozillaBrowserCanvas.legacyFlag) {
            if (transferableId == 0) {
                setResult(null);
                return false;
            }
            switch (operation) {
            default:
                break;

            case GETFLAVOUR:
                String val[];
                val = NativeMozillaLibrary.swingTransferableGetFlavours(transferableId);
                if (val == null) {
                    setResult(null);
                } else {
                    DataFlavor ret[] = new DataFlavor[val.length];
                    for (int i = 0; i < val.length; i++) {
                        try {
                            // A flavor string whose class cannot be loaded becomes a null entry,
                            // so the array length always matches the native list.
                            ret[i] = new DataFlavor(val[i]);
                        } catch (ClassNotFoundException e) {
                            ret[i] = null;
                        }
                    }
                    setResult(ret);
                }
                break;

            case ISFLAVOURSUPPORTED:
                // Flavors are identified to the native side by their human-presentable name, not
                // by MIME type.
                String name = flavor.getHumanPresentableName();
                boolean res = NativeMozillaLibrary.swingTransferableIsFlavourSupported(transferableId, name);
                setResult(new Integer(res ? 1 : 0));
                break;

            case GETDATA:
                String val2 = flavor.getHumanPresentableName();
                java.lang.Object bytes = NativeMozillaLibrary.swingTransferableGetData(transferableId, val2, canvas
                        .getTreeLock(), SwingUtilities.isEventDispatchThread());
                if (bytes == null) {
                    setResult(null);
                    return false;
                }
                // The native bytes are wrapped in a stream, so callers read the data without
                // another native call.
                ByteArrayInputStream bis = new ByteArrayInputStream((byte[]) bytes);
                setResult(bis);
                break;
            }
        } else {
            setResult(null);
        }
        return false;
    }
}
