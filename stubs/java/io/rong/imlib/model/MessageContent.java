// Stand-in for RongCloud IM's MessageContent: the base of the message types.
package io.rong.imlib.model;

/**
 * Empty here; the real class declares an abstract encode().
 */
public abstract class MessageContent {
}
