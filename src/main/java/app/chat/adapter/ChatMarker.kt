/*
 * Declares an empty interface with no members, usable only as a type marker.
 */
package app.chat.adapter

interface ChatMarker {
}
