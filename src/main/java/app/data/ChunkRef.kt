/*
 * Stateless class; equality is by identity, so each instance is distinct.
 */
package app.data

class ChunkRef
