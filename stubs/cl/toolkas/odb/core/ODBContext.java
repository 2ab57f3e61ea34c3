// Stand-in for the outside object-database library cl.toolkas.odb (served by no registry): only
// the members this project calls, kept in memory.
package cl.toolkas.odb.core;

/**
 * Makes the elements that the persistent objects write to.
 */
public class ODBContext
{
	public ODBElement createElement(String descriptor)
	{
		return new ODBElement(descriptor);
	}
}
