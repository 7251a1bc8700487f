/*
 * Implemented by the application object to supply strings keyed by resource entry name.
 */
package app.userdata

interface StringResourceProvider {
  fun getStrings(): Map<String, String>
}
