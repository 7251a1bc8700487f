/*
 * Names two media sources and resolves one from text.
 */
package com.elrevik.common.models;

public enum Source {

  GALLERY, INSTAGRAM;

  /**
   * Matches without regard to case, so "gallery" gives GALLERY. An unknown name, or null, matches
   * nothing and throws IllegalArgumentException.
   */
  public static Source getSourceByName(String name) {
    for (Source source : values()) {
      if (source.name().equalsIgnoreCase(name)) {
        return source;
      }
    }

    throw new IllegalArgumentException("Invalid value of MediaType passed : " + name);
  }
}
