/*
 * Empty generic class; ProtocolRegistry holds two instances of it.
 */
package app.data

class Candidate<T>
