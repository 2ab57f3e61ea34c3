// Stand-in for the outside object-database library cl.toolkas.odb (served by no registry): only
// the members this project calls, kept in memory.
package cl.toolkas.odb.core;

public class ODBException extends Exception
{
	private static final long serialVersionUID = 1L;

	public ODBException(String mensaje, Throwable causa)
	{
		super(mensaje, causa);
	}
}
