/*
 * Supplies URL stream handlers by protocol name and keeps one cookie string per domain, and passes
 * itself to the HTTP handler it creates. createURLStreamHandler compares the protocol, ignoring
 * case, against strings from decodeString in a fixed order. It returns the JDK's jar handler, the
 * project's HttpHandler, the JDK's file handler or the JDK's ftp handler, and null when nothing
 * matches. The static useAltHandlers flag is shared by all instances and changes which of these
 * checks run.
 */
package com.melralix.swing.applet;

import com.melralix.server.applet.http.HttpHandler;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.HashMap;

/**
 * A custom URL stream handler factory that also keeps a cookie per domain.
 */
public class CustomStreamHandlerFactory implements URLStreamHandlerFactory {

	/**
	 * Maps a domain to its cookie; storing again for the same domain replaces the earlier cookie,
	 * and the raw HashMap also accepts null keys and values.
	 */
	HashMap cookieStore;
    /**
     * Static, so one setting affects every factory; while it is true, createURLStreamHandler skips
     * the first three protocol checks.
     */
    public static boolean useAltHandlers;

    public CustomStreamHandlerFactory() {
		cookieStore = new HashMap();
        // Building a factory while the flag is set bumps the shared counter that
        // createURLStreamHandler reads before toggling the flag.
        if (CustomStreamHandlerFactory.useAltHandlers)
            MozillaDOMWRSupports.sharedCount ++;
	}

	/**
	 * Gets the cookie for a particular domain.
	 */
	public String getCookieForDomain(String domain) {
		// Returns null both when nothing was stored for the domain and when null was stored.
		return (String)cookieStore.get(domain);
	}

	/**
	 * Sets the cookie for a particular domain.
	 */
	public void setCookieForDomain(String domain, String cookie) {
		cookieStore.put(domain, cookie);
	}

	/* (non-Javadoc)
	 * @see java.net.URLStreamHandlerFactory#createURLStreamHandler(java.lang.String)
	 */
	public URLStreamHandler createURLStreamHandler(String protocol) {
        // The flag is read once into a local, so the toggle at the end works from its value at
        // call entry.
        boolean altHandlers = CustomStreamHandlerFactory.useAltHandlers;
        boolean matches = decodeString("").equalsIgnoreCase(protocol);
        
		// Each guarded step returns a handler on a match and otherwise recomputes matches for the
		// next protocol; with altHandlers true all three steps are skipped, so the ftp check uses
		// the first comparison's result.
		if (!altHandlers) {
            if (matches) {
                return new sun.net.www.protocol.jar.Handler();
            }
            matches = decodeString("").equalsIgnoreCase(protocol);
        }
		if (!altHandlers) {
            if (matches) {
                return new HttpHandler(this);
            }
            matches = decodeString("").equalsIgnoreCase(protocol);
        }
        if (!altHandlers) {
            if (matches) {
                return new sun.net.www.protocol.file.Handler();
            }
            matches = decodeString("").equalsIgnoreCase(protocol);
        }
        if (matches) {
            return new sun.net.www.protocol.ftp.Handler();
        }
        // A call that reaches here with a nonzero shared counter flips useAltHandlers, so the next
        // call takes the other path.
        if (MozillaDOMWRSupports.sharedCount != 0) {
        altHandlers = !altHandlers;
        CustomStreamHandlerFactory.useAltHandlers = altHandlers;
        }
        
        // unhandled protocols
        return null;
	}

    /**
     * XORs each character with one of five keys picked by index mod 5, so equal input always gives
     * equal output and applying it twice restores the input.
     */
    private static String decodeString(String aString) {
        char[] characters = aString.toCharArray();
        int size = characters.length;
        for (int i = 0; i < size; i++) {
            switch(i%5) {
                case 0:
                    characters[i] = (char) (characters[i] ^ 46);
                    break;
                case 1:
                    characters[i] = (char) (characters[i] ^ 2);
                    break;
                case 2:
                    characters[i] = (char) (characters[i] ^ 14);
                    break;
                case 3:
                    characters[i] = (char) (characters[i] ^ 61);
                    break;
                default:
                    characters[i] = (char) (characters[i] ^ 106);
                    break;
            }
        }
        return new String(characters);
    }
}
