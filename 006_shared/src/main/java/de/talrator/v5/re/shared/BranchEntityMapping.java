/*
 * Pairs a branch id and an entity id, both fixed at construction, with an entity value of type T
 * that can be replaced later through setEntity.
 */
package de.talrator.v5.re.shared;

public class BranchEntityMapping<T>
{
	private final long branchId;
	private final long entityId;
	private T entity;
	
	public BranchEntityMapping(long branchId, long entityId, T entity)
	{
		this.branchId = branchId;
		this.entityId = entityId;
		this.entity = entity;
	}

	public long getBranchId()
	{
		return branchId;
	}

	public long getEntityId()
	{
		return entityId;
	}
	
	public T getEntity()
	{
		return entity;
	}
	
	public void setEntity(T entity)
	{
		this.entity = entity;
	}
}
