/*
 * Empty class whose instances compare by identity, so tests share one instance.
 */
package core

class Source
