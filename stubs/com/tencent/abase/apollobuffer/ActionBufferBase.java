/*
 * Stand-in for the abase library's buffer base that carries an action code (see ApolloBufferBase).
 */
package com.tencent.abase.apollobuffer;

public abstract class ActionBufferBase extends ApolloBufferBase {
	public int Action;
}
