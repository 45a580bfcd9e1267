package de.talrator.v5.re.shared;

/**
 * <p>
 * Defines an interface for RE Sequence related information
 * </p>
 * 
 */
public interface SequenceInfo {

  /**
   * Getter for Sequence-ID<br/>
   * 
   * @return returns Sequence-ID
   */
  public abstract long getSequenceID();

  /**
   * Getter for Sequence-Path<br/>
   * 
   * @return returns Sequence-Path
   */
  public abstract String getSequencePath();
  
  /**
   * Getter for Content-ID
   * 
   * @return returns Content-ID
   */
  public abstract long getContentID();

  /**
   * Getter for Content-Alias<br/>
   * 
   * @return returns Content-Alias
   */
  public abstract String getContentAlias();
  
  /**
   * Getter for Sequence-Cipher<br/>
   * 
   * @return returns Sequence-Cipher
   */
  public abstract String getSequenceCipher();
  
  /**
   * Getter for Sequence-Hash<br/>
   * 
   * @return returns Sequence-Hash
   */
  public abstract String getSequenceHash();
  
  /**
   * Getter for the video server type
   * 
   * @return returns the type of the video server that created the Recording
   */
  public abstract long getVideoServerType();
  
  /**
   * Getter for Source type 
   * 
   * @return Value representing the video source type
   */
  public abstract long getVideoSourceType();

  /**
   * Password check
   * 
   * @param inPassword Input string password
   * @return <b>True</b> if the password is accepted, otherwise <b>false</b>
   */
  public abstract boolean checkPassword(String inPassword);
  
  /**
   * Setter for ContentID
   * 
   * @param input new Content-ID
   */
  public abstract void setContentID(long input); 
  
}
