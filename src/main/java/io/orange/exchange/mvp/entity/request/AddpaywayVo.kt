package io.orange.exchange.mvp.entity.request

/**
 * Empty class without properties; its instances carry no data and compare by identity.
 */
class AddpaywayVo
