package hu.gallaren.parking.core.domain
