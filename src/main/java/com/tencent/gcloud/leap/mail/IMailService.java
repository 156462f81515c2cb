/*
 * Empty interface for a mail service; it declares no methods.
 */
package com.tencent.gcloud.leap.mail;

public interface IMailService
{
}
