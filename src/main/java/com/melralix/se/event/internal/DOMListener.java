package com.melralix.se.event.internal;

import java.util.EventListener;

public interface DOMListener extends EventListener {

   /** called whenever a checkbox is checked */
   public void onCheckBoxChecked(DOMEvent event);

   /** called whenever a checkbox is unchecked */
   public void onCheckBoxUnchecked(DOMEvent event);

   /** called whenever a radio button is selected */
   public void onRadioSelected(DOMEvent event);

   /** called whenever some input text is changed */
   public void onInputTextChanged(DOMEvent event);

   /** called whenever one of the buttons is clicked */
   public void onButtonClicked(DOMEvent event);

}
