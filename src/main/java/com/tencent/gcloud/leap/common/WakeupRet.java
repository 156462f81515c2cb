/*
 * Wakeup details that LeapClientImpl.OnWakeupProc decodes from native bytes and passes to
 * observers. WriteTo and ReadFrom handle the twelve fields in one fixed order, with the three
 * enums sent as their int codes. A field added to one method must be added at the same position in
 * the other.
 */
package com.tencent.gcloud.leap.common;

import com.tencent.abase.apollobuffer.ApolloBufferBase;
import com.tencent.abase.apollobuffer.ApolloBufferReader;
import com.tencent.abase.apollobuffer.ApolloBufferWriter;

import java.util.HashMap;
import java.util.Map;

/** 被拉活的信息 */
public class WakeupRet  extends ApolloBufferBase {
	/** 是否不是用户主动触发，而是第三方主动拉活
	 * 1) 在游戏运行中，第三方进行在线视频推荐、通讯消息等率先拉活游戏时为true
	 * 2) false则是用户主动触发，比如在登陆时点击的按钮
	 * */
    public boolean IsOuterWakeup;

    /** 当前是否在多账号游戏大厅 */
    public boolean IsMultiAccount;
	
	/** 当前是否需要登陆 */
	public WakeupState State;
	
	/** 当前唤醒指定的渠道 */
	public ChannelType Channel;

	/** 上一个阶段登陆渠道 */
	public ChannelType PreChannel;

	/** 多账号选择时，选择不同渠道而传递的媒体页签名称。请忽略 */
	public String MediaTagName;
	
	/** 当前唤醒指定的账号id */
	public String OpenId;

	/** 上一个阶段登陆账号id */
	public String PreOpenId;

	/** 唤醒信息中的语言 */
	public String Lang;

	/** 唤醒信息中的地区码 */
	public String Country;

	/** 唤醒信息中指定的透传信息 */
	public String MessageExt;

	/** 唤醒信息中指定的扩展信息 */
	public Map<String, String> ExtensionInfo;

	public WakeupRet() {
		Channel = ChannelType.Empty;
	    PreChannel = ChannelType.Empty;
        IsOuterWakeup = false;
        IsMultiAccount = false;
		State = WakeupState.Success;
		// Both channels start at Empty and State at Success so WriteTo can call Value() on them;
		// ExtensionInfo starts as an empty map while the string fields start null.
		ExtensionInfo = new HashMap<String, String>();
	}
	
	@Override
	public void WriteTo(ApolloBufferWriter writer) {
		writer.Write(IsOuterWakeup);
		writer.Write(IsMultiAccount);
		writer.Write(State.Value());
	    writer.Write(Channel.Value());
	    writer.Write(PreChannel.Value());
	    writer.Write(MediaTagName);
		writer.Write(OpenId);
        writer.Write(PreOpenId);
		writer.Write(Lang);
		writer.Write(Country);
		writer.Write(MessageExt);
		writer.Write(ExtensionInfo);
	}
	
	@Override
	public void ReadFrom(ApolloBufferReader reader) {
		IsOuterWakeup = reader.Read(IsOuterWakeup);
		IsMultiAccount = reader.Read(IsMultiAccount);
		// Read(0) selects the int overload, and each enum code goes through its valueOf, so an
		// unlisted code leaves that field null.
		int state = reader.Read(0);
		State = WakeupState.valueOf(state);
		int channel = reader.Read(0);
		Channel = ChannelType.valueOf(channel);
		int preChannel = reader.Read(0);
		PreChannel = ChannelType.valueOf(preChannel);
		MediaTagName = reader.Read(MediaTagName);
		OpenId = reader.Read(OpenId);
        PreOpenId = reader.Read(PreOpenId);
		Lang = reader.Read(Lang);
		Country = reader.Read(Country);
		MessageExt = reader.Read(MessageExt);
		// The field is reassigned to whatever the reader returns.
		ExtensionInfo = reader.Read(ExtensionInfo);
	}
}
