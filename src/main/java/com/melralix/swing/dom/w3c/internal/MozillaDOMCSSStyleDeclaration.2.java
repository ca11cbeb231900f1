package com.melralix.swing.dom.w3c.internal;
import com.melralix.swing.dom.w3c.css.CSS2Properties;
import com.melralix.swing.dom.w3c.css.CSSStyleDeclaration;

/**
 * This class implements both CSSStyleDeclaration and CSS2Properties. Every getter here follows the
 * same pattern, so any change to the argument layout or to the return check has to be repeated in
 * each one.
 */
public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements
		CSSStyleDeclaration, CSS2Properties {

	// Each getter asks the native DOM bridge for one CSS property, selected by
	// its operation code, on the style declaration at Pointer.

	public String getCaptionSide()
	{
		// The array layout is positional. It holds the operation code, a fresh ResultHolder, a
		// null slot, the declaration's Pointer boxed as an Integer, and an empty string, in that
		// order. Pointer is read when the array is built, so the call targets whatever value the
		// field holds at that moment.
		Object[] args = {
				new Integer(839),
				new ResultHolder(), null, new Integer(Pointer), ""};

		// The bridge returns a plain Object, so the result has no type until the check below.
		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		// When skipTypeCheck is set, the cast is unchecked: a non-null result that is not a String
		// throws ClassCastException here instead of returning null. When it is clear, any
		// non-String result becomes null. A null result comes back as null either way.
		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Each getter passes its own odd operation code. Two getters sharing a code would both return
	 * the same property.
	 */
	public String getClear()
	{
		Object[] args = { new Integer(841),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getClip()
	{
		Object[] args = { new Integer(843),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getColor()
	{
		Object[] args = { new Integer(845),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getContent()
	{
		Object[] args = { new Integer(847),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getCounterIncrement()
	{
		Object[] args = {
				new Integer(849),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getCounterReset()
	{
		Object[] args = {
				new Integer(851),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * The code 869 falls between getEmptyCells (867) and getFont (871). The codes follow the
	 * bridge's numbering, not the alphabetical order of the methods, so do not renumber them by
	 * position.
	 */
	public String getCssFloat()
	{
		Object[] args = { new Integer(869),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getCue()
	{
		Object[] args = { new Integer(853),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getCueAfter()
	{
		Object[] args = { new Integer(855),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getCueBefore()
	{
		Object[] args = {
				new Integer(857),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getCursor()
	{
		Object[] args = { new Integer(859),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getDirection()
	{
		Object[] args = { new Integer(861),
				new ResultHolder(), null, new Integer(Pointer),""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getDisplay()
	{
		Object[] args = { new Integer(863),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getElevation()
	{
		Object[] args = { new Integer(865),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getEmptyCells()
	{
		Object[] args = {
				new Integer(867),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getFont()
	{
		Object[] args = { new Integer(871),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getFontFamily()
	{
		Object[] args = {
				new Integer(873),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getFontSize()
	{
		Object[] args = {
				new Integer(875),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getFontSizeAdjust()
	{
		Object[] args = {
				new Integer(877),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getFontStretch()
	{
		Object[] args = {
				new Integer(879),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getFontStyle()
	{
		Object[] args = {
				new Integer(881),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getFontVariant()
	{
		Object[] args = {
				new Integer(883),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getFontWeight()
	{
		Object[] args = {
				new Integer(885),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getHeight()
	{
		Object[] args = { new Integer(887),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getLeft()
	{
		Object[] args = { new Integer(889),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getLetterSpacing()
	{
		Object[] args = {
				new Integer(891),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getLineHeight()
	{
		Object[] args = {
				new Integer(893),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getListStyle()
	{
		Object[] args = {
				new Integer(895),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getListStyleImage()
	{
		Object[] args = {
				new Integer(897),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getListStylePosition()
	{
		Object[] args = {
				new Integer(899),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getListStyleType()
	{
		Object[] args = {
				new Integer(901),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getMargin()
	{
		Object[] args = { new Integer(903),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * The margin codes are 903 for getMargin, then 905 top, 907 right, 909 bottom and 911 left.
	 * That is not the order the methods appear in, so take each code from its own getter rather
	 * than from a neighbour.
	 */
	public String getMarginBottom()
	{
		Object[] args = {
				new Integer(909),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getMarginLeft()
	{
		Object[] args = {
				new Integer(911),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getMarginRight()
	{
		Object[] args = {
				new Integer(907),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getMarginTop()
	{
		Object[] args = {
				new Integer(905),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getMarkerOffset()
	{
		Object[] args = {
				new Integer(913),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getMarks()
	{
		Object[] args = { new Integer(915),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getMaxHeight()
	{
		Object[] args = {
				new Integer(917),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getMaxWidth()
	{
		Object[] args = {
				new Integer(919),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getMinHeight()
	{
		Object[] args = {
				new Integer(921),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getMinWidth()
	{
		Object[] args = {
				new Integer(923),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getOrphans()
	{
		Object[] args = { new Integer(925),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	public String getOutline()
	{
		Object[] args = { new Integer(927),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

}
