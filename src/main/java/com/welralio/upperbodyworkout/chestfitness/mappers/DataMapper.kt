/*
 * Two-way mapper whose entity direction also needs a date string and id.
 */
package com.welralio.upperbodyworkout.chestfitness.mappers

interface DataMapper <DomainModel, EntityModel> {
    fun mapToEntity(domainModel: DomainModel, date: String, id: Int): EntityModel
    fun mapFromEntity(entityModel: EntityModel): DomainModel
}
