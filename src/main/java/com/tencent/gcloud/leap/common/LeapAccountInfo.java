/*
 * Serializable account record from a sign-in. WriteTo writes the channel code, OpenId, AccessToken
 * and RefreshToken in that order, and ReadFrom must read them back in the same order.
 */
package com.tencent.gcloud.leap.common;

import com.tencent.abase.apollobuffer.ApolloBufferBase;
import com.tencent.abase.apollobuffer.ApolloBufferReader;
import com.tencent.abase.apollobuffer.ApolloBufferWriter;

/** 登陆回调时返回的信息，用于用户登陆 */
public class LeapAccountInfo  extends ApolloBufferBase {
	/** 当前使用的登陆渠道*/
	public ChannelType Channel;

	/**账号信息，开发者可以此结合Channel判断当前账号的渠道信息*/
	public String OpenId;
	
	/**微信账号信息时，为微信登录态；QQ账号信息时，为QQ登录态
	 * 开发者不用关心AccessToken 和 RefreshToken 的值，服务器会自动处理。
	 * */
	public String AccessToken;

	/**微信账号信息时，为微信登录态刷新凭证；QQ账号信息时，为QQ登录态刷新凭证
	 * 开发者不用关心AccessToken 和 RefreshToken 的值，服务器会自动处理。
	 * */
	public String RefreshToken;

	public LeapAccountInfo() {
		// Starts at Empty (code -1) so WriteTo can call Channel.Value() on a fresh instance; the
		// string fields start null.
		this.Channel = ChannelType.Empty;
	}

	public void WriteTo(ApolloBufferWriter writer) {
		writer.Write(this.Channel.Value());
		writer.Write(this.OpenId);
		writer.Write(this.AccessToken);
		writer.Write(this.RefreshToken);
	}

	public void ReadFrom(ApolloBufferReader reader) {
		int channel = reader.Read(0);
		// An unlisted code leaves Channel null.
		this.Channel = ChannelType.valueOf(channel);
		this.OpenId = reader.Read(OpenId);
		this.AccessToken = reader.Read(AccessToken);
		this.RefreshToken = reader.Read(RefreshToken);
	}

}
