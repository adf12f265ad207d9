/*
 * One-way mapper turning a domain model into an entity.
 */
package com.welralio.upperbodyworkout.chestfitness.mappers

interface EntityMapper<DomainModel, Entity> {
    fun mapToEntity(domainModel: DomainModel): Entity
}
