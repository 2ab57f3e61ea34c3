// Stand-in for the outside object-database library cl.toolkas.odb (served by no registry): only
// the members this project calls, kept in memory.
package cl.toolkas.odb.core;

/**
 * An object that writes itself to an element and reads itself back from one.
 */
public interface ODBPersistent
{
	ODBElement persist(ODBContext ctx) throws ODBException;

	String getDescriptorName();

	void restore(ODBElement e, ODBContext ctx) throws ODBException;
}
