/*
 * Declares AdInviteRes as an empty class with no properties or members.
 */
package io.orange.exchange.mvp.entity.response

class AdInviteRes
