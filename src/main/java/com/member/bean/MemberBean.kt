/*
 * Membership result: the member flag plus an untyped, nullable buyCountList.
 */
package com.member.bean

data class MemberBean(val isMember: Boolean, val buyCountList: List<Any>?)
