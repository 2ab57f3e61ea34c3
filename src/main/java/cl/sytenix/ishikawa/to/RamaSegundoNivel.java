/*
 * Simple holder pairing a second-level cause text with the list of third-level cause texts under
 * it; the list starts empty and the setter replaces it.
 */
package cl.sytenix.ishikawa.to;

import java.util.ArrayList;
import java.util.List;

public class RamaSegundoNivel 
{
	private String causa2;
	private List<String> causas3;
	
	public RamaSegundoNivel()
	{
		causas3 = new ArrayList<String>();
	}
	
	public String getCausa2()
	{
		return causa2;
	}
	public void setCausa2(String causa2)
	{
		this.causa2 = causa2;
	}
	public List<String> getCausas3() 
	{
		return causas3;
	}
	public void setCausas3(List<String> causas3) 
	{
		this.causas3 = causas3;
	}
	

}
