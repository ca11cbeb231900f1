// Stand-in for the native engine's side of the W3C bridge: the engine makes the Java wrapper objects
// (package-private constructors) for the handles it hands out. Used by com.melralix.server.EngineW3C.
package com.melralix.swing.dom.w3c.internal;

public final class W3CWrappers {
	private W3CWrappers() {
	}

	/** A new wrapper of the named class (the simple name, without "MozillaDOM") for the handle, or null. */
	public static Object create(String kind, int handle) {
		switch (kind) {
		case "Node": return new MozillaDOMNode(handle);
		case "Element": return new MozillaDOMElement(handle);
		case "HTMLElement": return new MozillaDOMHTMLElement(handle);
		case "HTMLAreaElement": return new MozillaDOMHTMLAreaElement(handle);
		case "HTMLBRElement": return new MozillaDOMHTMLBRElement(handle);
		case "HTMLBaseElement": return new MozillaDOMHTMLBaseElement(handle);
		case "HTMLBaseFontElement": return new MozillaDOMHTMLBaseFontElement(handle);
		case "HTMLBodyElement": return new MozillaDOMHTMLBodyElement(handle);
		case "HTMLTextAreaElement": return new MozillaDOMHTMLTextAreaElement(handle);
		case "HTMLTitleElement": return new MozillaDOMHTMLTitleElement(handle);
		case "HTMLUListElement": return new MozillaDOMHTMLUListElement(handle);
		case "HTMLFormElement": return new MozillaDOMHTMLFormElement(handle);
		case "Text": return new MozillaDomText(handle);
		case "Comment": return new MozillaDOMComment(handle);
		case "DocumentType": return new MozillaDOMDocumentType(handle);
		case "Notation": return new MozillaDOMNotation(handle);
		case "ProcessingInstruction": return new MozillaDOMProcessingInstruction(handle);
		case "DocumentFragment": return new MozillaDOMDocumentFragment(handle);
		case "Document": return new MozillaDOMDocument(handle);
		case "HTMLDocument": return new MozillaDOMHTMLDocument(handle);
		case "CSSStyleDeclaration": return new MozillaDOMCSSStyleDeclaration(handle);
		case "CSSValue": return new MozillaDOMCSSValue(handle);
		case "CSSPrimitiveValue": return new MozillaDOMCSSPrimitiveValue(handle);
		case "CSSValueList": return new MozillaDOMCSSValueList(handle);
		case "CSSRule": return new MozillaDOMCSSRule(handle);
		case "CSSStyleRule": return new MozillaDOMCSSStyleRule(handle);
		case "CSSPageRule": return new MozillaDOMCSSPageRule(handle);
		case "CSSUnknownRule": return new MozillaDOMCSSUnknownRule(handle);
		case "CSSRuleList": return new MozillaDOMCSSRuleList(handle);
		case "CSSStyleSheet": return new MozillaDOMCSSStyleSheet(handle);
		case "StyleSheetList": return new MozillaDOMStyleSheetList(handle);
		case "MediaList": return new MozillaDOMMediaList(handle);
		case "Counter": return new MozillaDOMCounter(handle);
		case "Rect": return new MozillaDOMRect(handle);
		case "RGBColor": return new MozillaDOMRGBColor(handle);
		case "ViewCSS": return new MozillaDOMViewCSS(handle);
		case "Range": return new MozillaDOMRange(handle);
		case "NodeIterator": return new MozillaDOMNodeIterator(handle);
		case "TreeWalker": return new MozillaDOMTreeWalker(handle);
		case "NodeFilter": return new MozillaDOMNodeFilter(handle);
		default: return null;
		}
	}
}
