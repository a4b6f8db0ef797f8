/*
 * Empty class with no data-class equality, so instances compare by identity.
 */
package core

class Payload
