package com.evberio.communication.biz.dao;

/**
 * The app's business callback, kept by BizManager for the chat module.
 */
public interface BizCallback {
}
