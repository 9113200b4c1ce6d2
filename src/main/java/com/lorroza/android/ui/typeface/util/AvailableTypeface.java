package com.lorroza.android.ui.typeface.util;

import androidx.annotation.FontRes;

import com.lorroza.android.ui.R;

/**
 * A listing of the available typefaces that are available.
 */
@Deprecated
public enum AvailableTypeface {

  /**
   * File names must stay unique, because fromString returns the first match in declaration order.
   */
  GOTHAM_BOLD("GothamSSm-Bold.otf", R.font.gotham_bold),
  GOTHAM_BOLD_ITALIC("GothamSSm-BoldItalic.otf", R.font.gotham_bold_italic),
  GOTHAM_BOOK("GothamSSm-Book.otf", R.font.gotham_book),
  GOTHAM_BOOK_ITALIC("GothamSSm-BookItalic.otf", R.font.gotham_book_italic),
  GOTHAM_LIGHT("GothamSSm-Light.otf", R.font.gotham_light),
  GOTHAM_LIGHT_ITALIC("GothamSSm-LightItalic.otf", R.font.gotham_light_italic),
  GOTHAM_MEDIUM("GothamSSm-Medium.otf", R.font.gotham_medium),
  GOTHAM_MEDIUM_ITALIC("GothamSSm-MediumItalic.otf", R.font.gotham_medium_italic),
  GOTHAM_X_LIGHT("GothamSSm-XLight.otf", R.font.gotham_xlight),
  GOTHAM_X_LIGHT_ITALIC("GothamSSm-XLightItalic.otf", R.font.gotham_xlight_italic);


  /**
   * The file name for the typeface, with file extension.
   */
  final String fileName;

  /**
   * The lib-ui font resource equivalent to this typeface.
   */
  @FontRes
  final int equivalentLibUIFontResource;

  /**
   * The font resource is stored alongside the asset file name so that either form can be used for
   * the same face.
   */
  AvailableTypeface(String fileName, @FontRes int equivalentLibUIFontResource) {
    this.fileName = fileName;
    this.equivalentLibUIFontResource = equivalentLibUIFontResource;
  }

  protected String getFileName() {
    return fileName;
  }

  /**
   * Attempts to find the AvailableTypeface corresponding to the given candidate file name. This is
   * useful for conforming with a declarative style approach when applying typefaces in XML.
   *
   * @param candidateFileName the file name used to derive the corresponding AvailableTypeface.
   * @return the associated AvailableTypeface, or null if not found.
   */
  public static AvailableTypeface fromString(String candidateFileName) {
    // The match is exact and case-sensitive, including the extension. For example,
    // "GothamSSm-Book.otf" gives GOTHAM_BOOK, while "GothamSSm-Book" gives null. A null candidate
    // also gives null.
    for (AvailableTypeface availableTypeface : AvailableTypeface.values()) {
      if (availableTypeface.getFileName().equals(candidateFileName)) {
        return availableTypeface;
      }
    }
    return null;
  }
}
