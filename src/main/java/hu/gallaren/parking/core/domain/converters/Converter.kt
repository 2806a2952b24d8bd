package hu.gallaren.parking.core.domain.converters

interface Converter<I, O> {
    fun convert(input: I): O
}
