/*
 * Reacts to a spinner selection by looking up the chosen language code. Unless b0_2.h holds for
 * that code and the default locale's language, it builds a new Locale from the code and hands it
 * to the hosting LocaleActivity.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;

import app.common.LocaleActivity;

import cb.b0_2;

import com.weltaren.app.ui.home.HomeFragment;

import java.util.Locale;

public final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {

   public final HomeFragment fragment;

   public LanguageSpinnerListener(HomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
      String currentLang = Locale.getDefault().getLanguage();
      b0_2.l(currentLang, "getDefault().language");

      LanguageAdapter languageAdapter = fragment.languageAdapter;
      b0_2.j(languageAdapter);

      // position indexes the getLangValues array, so that array must follow the spinner's item
      // order. A position past its end throws ArrayIndexOutOfBoundsException.
      String selectedLang = languageAdapter.getLangValues()[position];
      if (!b0_2.h(currentLang, selectedLang)) {
         Locale newLocale = new Locale(selectedLang);
         // requireActivity must return a LocaleActivity; otherwise this cast throws
         // ClassCastException.
         LocaleActivity localeActivity = (LocaleActivity) fragment.requireActivity();

         localeActivity.setLocale(newLocale);
         throw null;
      }
   }

   @Override
   public void onNothingSelected(AdapterView<?> adapterView) {
      // this currently event is not needed
   }
}
