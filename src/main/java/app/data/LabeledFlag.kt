/*
 * Data record of a label, a flag and an untyped, nullable value.
 */
package app.data

data class LabeledFlag(val label: String, val flag: Boolean, val value: Any?)
