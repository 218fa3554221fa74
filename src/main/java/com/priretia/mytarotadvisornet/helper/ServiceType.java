package com.priretia.mytarotadvisornet.helper;

/** The request a NewPresenter call makes, handed back to IApiResponse.notifySuccess. */
public enum ServiceType {
    UPDATE_LIVE_STATUS,
    UPDATE_WALLET,
    CREATE_TRANSACTION,
    RATING_METADATA,
    CREATE_REVIEW
}
